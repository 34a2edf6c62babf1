/*
 * Exercises the route screens from end to end against the GOR server that GorServerTest provides.
 * Each test saves or publishes itineraries through gor, starts from a freshly launched
 * MainActivity, and moves through the drawer, lists, preview, save screen and dialogs by clicking
 * views. The helpers find rows by title and use settle to wait until lists, previews and dialogs
 * reach an expected state. The tests then read the server and cache back to check what the screens
 * did. tap marks a view pressed around its click, turn recreates the activity and points main at
 * the new instance, and snap draws screens to image files.
 */
package com.obsatro.mydrive.gui

import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage

import com.daimajia.swipe.SwipeLayout
import com.esafirm.imagepicker.features.ImagePickerActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.navigation.NavigationView
import com.obsatro.mydrive.R
import com.obsatro.mydrive.cache.roadtrips.RoadTrip
import com.obsatro.mydrive.cache.routes.Route
import com.obsatro.mydrive.commons.models.gor.Itinerary
import com.obsatro.mydrive.commons.models.gor.ItineraryInformation
import com.obsatro.mydrive.commons.models.gor.Media
import com.obsatro.mydrive.dagger.modules.CacheModule
import com.obsatro.mydrive.gui.activities.MainActivity
import com.obsatro.mydrive.gui.activities.views.RoutePlannerView
import com.obsatro.mydrive.gui.fragments.preview.RoutePreviewFragment
import com.obsatro.mydrive.gui.fragments.preview.photos.PhotoPreviewFragment
import com.obsatro.mydrive.gui.fragments.saveroute.MonthPickerDialogFragment
import com.obsatro.mydrive.gui.fragments.saveroute.SaveRouteFragment
import com.obsatro.mydrive.gui.widgets.CheckableTextView
import com.obsatro.mydrive.gui.widgets.LimitedBottomSheetBehaviour
import com.obsatro.mydrive.gui.widgets.imagepicker.ShadowActivity
import com.obsatro.mydrive.launchMain
import com.obsatro.mydrive.settle
import com.obsatro.mydrive.snap
import com.obsatro.mydrive.ttcloud.gor.GorServerTest

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.io.File

import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The routes jobs as the user runs them: the app started from its launcher, each screen reached
 * from the main screen's drawer, lists and buttons, against the stand-in GOR server.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RoutesScreensTest : GorServerTest() {
    /**
     * turn reassigns this, so every helper reads whichever MainActivity is current.
     */
    private lateinit var main: MainActivity

    @Before
    fun startApp() {
        main = launchMain()
    }

    /**
     * Runs work on an io thread and blocks until it returns, which is how cache writes are done
     * here.
     */
    private fun <T> background(work: () -> T): T = Single.fromCallable(work).subscribeOn(Schedulers.io()).blockingGet()

    /** Opens the drawer and picks one of its entries. */
    private fun drawer(item: Int) {
        main.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START)
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(item, 0)
    }

    private fun view(id: Int): View = main.findViewById(id)

    private fun text(id: Int) = main.findViewById<TextView>(id).text.toString()

    /**
     * While the list is not in the layout, the nullable lookup yields an empty list, so settle
     * keeps waiting instead of the test failing.
     */
    private fun rows(listId: Int): List<View> = main.findViewById<RecyclerView?>(listId)?.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }.orEmpty()

    private fun title(row: View) = row.findViewById<TextView>(R.id.tv_title).text.toString()

    /** Waits for the list to show exactly these titles. */
    private fun list(listId: Int, vararg titles: String) = settle { rows(listId).takeIf { it.map(::title) == titles.toList() } }

    /**
     * Route rows are clicked on row_container and rows of the other lists on
     * v_touchable_hightlight. settle waits until a row with that title exists.
     */
    private fun tapRow(listId: Int, name: String) = settle { rows(listId).firstOrNull { title(it) == name } }.findViewById<View>(
        if (listId == R.id.rv_routes) R.id.row_container else R.id.v_touchable_hightlight).performClick()

    private val toolbarTitle get() = main.findViewById<Toolbar>(R.id.toolbar).title.toString()

    /**
     * This is null whenever the map's top child is not a route preview, for example after a delete
     * has closed it.
     */
    private val preview get() = main.getMapTopChildFragment() as? RoutePreviewFragment

    private fun awaitPreview(name: String) = settle { preview?.view?.findViewById<TextView>(R.id.tv_preview_title)?.text?.takeIf { it == name } }

    /** From the drawer's My Routes, taps the route's row. */
    private fun openFromMyRoutes(name: String) {
        drawer(R.id.nav_my_routes)
        tapRow(R.id.rv_routes, name)
        awaitPreview(name)
    }

    /** From the drawer's Road trips, taps the category and then the trip. */
    private fun openRoadTrip(category: String, name: String) {
        drawer(R.id.nav_road_trips)
        tapRow(R.id.rv_categories, category)
        tapRow(R.id.rv_roatrips, name)
        awaitPreview(name)
    }

    /** The open dialog, once one shows. */
    private fun dialog(): AlertDialog = settle { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }

    /**
     * The !! fails the test when the dialog has no message view.
     */
    private fun AlertDialog.message() = findViewById<TextView>(android.R.id.message)!!.text.toString()

    /** A tap of the user's, which the screens tell from changes the code makes. */
    private fun tap(view: View) {
        view.isPressed = true
        view.performClick()
        view.isPressed = false
    }

    /**
     * For example, collection("coast") gives one tag named coast with the localized name Coast,
     * which is the title the category list shows.
     */
    private fun collection(name: String, type: String = "COMMUNITY_ITINERARY_COLLECTION") =
        """[{"name":"$name","localizedName":"${name.replaceFirstChar { it.uppercase() }}","tagType":"$type"}]"""

    /**
     * blockingFirst returns the published itinerary, which the tests keep for its id.
     */
    private fun publish(route: Itinerary) = gor.publishRoute(route.id, true).blockingFirst()

    /** Draws the screen, with the preview's sheet pulled up if asked, into /tmp/routes-NAME.png, to be looked at. */
    private fun snap(name: String, screen: View = main.window.decorView, expand: Boolean = false) {
        // The sheet is expanded before drawing so its lower content appears in the image.
        if (expand) LimitedBottomSheetBehaviour.from(view(R.id.sv_bottom_sheet)).state = BottomSheetBehavior.STATE_EXPANDED
        snap(screen, "routes-$name")
    }

    /** A photo in the device's pictures folder, of the size a cover needs. */
    private fun photo() =
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).apply { mkdirs() }, "dunes.png").apply {
            // A 1600 × 800 bitmap filled with one colour and written as PNG. The quality argument
            // of 100 has no effect on PNG output.
            outputStream().use { Bitmap.createBitmap(1600, 800, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF4A7A9C.toInt()) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }

    /** A route with a description, a tag and a cover photo, so it can be published. */
    private fun complete(name: String) = gor.saveItinerary(save(name, collection("scenic", "ITINERARY_DESCRIPTION")).apply {
        description = ItineraryInformation().apply { descriptionText = "Along the dunes and the old canals, from Amsterdam to Utrecht." }
        // The photo is uploaded first, and the first returned reference becomes the cover item.
        contentItems = arrayListOf(Media().apply { reference = gor.uploadImage(photo().path).blockingFirst().references[0].reference; isCover = true })
    }).blockingFirst()

    /**
     * Gives true only for VISIBLE; INVISIBLE and GONE both give false.
     */
    private fun shown(vararg ids: Int) = ids.map { preview!!.requireView().findViewById<View>(it).visibility == View.VISIBLE }

    private fun string(id: Int) = context.getString(id)

    /** The screen turns: the activity is made anew from its saved state. */
    private fun turn() {
        val old = main
        main.recreate()
        // Waits for a resumed MainActivity that is a different object (!==) from the one just
        // recreated, so the old instance is never picked up.
        main = settle { ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<MainActivity>().firstOrNull { it !== old } }
    }

    @Test
    fun job02_myRoutesListsTheServersRoutesFromTheCacheOrTheEmptyView() {
        // One route stays unpublished and one is published, so the published marker must differ
        // between the two rows.
        save("Coast road")
        publish(save("Alpine pass"))
        // This cached route is missing on the server, and the checks below show it is dropped from
        // both the list and the cache.
        background { main.routeCache.cacheRoutes(listOf(Route("gone", "Deleted elsewhere", 1, 1, "FASTEST", "", false, false, 0))) }

        drawer(R.id.nav_my_routes)
        // The rows must appear in this order, which is not the order the routes were saved in.
        val rows = list(R.id.rv_routes, "Alpine pass", "Coast road")
        snap("my-routes")
        assertEquals("21 mi • Fastest", rows[1].findViewById<TextView>(R.id.tv_details).text.toString())
        assertEquals(listOf(true, false), rows.map { it.findViewById<View>(R.id.tv_published).visibility == View.VISIBLE })
        // Once the list has loaded, the cache holds exactly the server's routes.
        assertEquals(listOf("Alpine pass", "Coast road"), main.routeCache.getRoutes().blockingFirst().map { it.name })
        assertEquals("My Routes", toolbarTitle)

        // A second account has no routes, so My Routes shows its intro view instead of rows.
        signIn("ben")
        drawer(R.id.nav_my_routes)
        settle { view(R.id.iv_intro_my_routes).takeIf { it.visibility == View.VISIBLE } }
        snap("my-routes-empty")
    }

    @Test
    fun job03_swipingARouteAndDeletingItRemovesItFromServerCacheAndListOrShowsTheError() {
        save("Gone route")
        val elsewhere = save("Deleted elsewhere")
        save("Kept route")
        drawer(R.id.nav_my_routes)
        // Finds the row as a SwipeLayout, opens it to reveal its delete button and clicks that
        // button.
        fun delete(name: String) = settle { rows(R.id.rv_routes).firstOrNull { title(it) == name } as SwipeLayout? }.run {
            open(false)
            findViewById<View>(R.id.delete_button).performClick()
        }

        delete("Gone route")
        list(R.id.rv_routes, "Deleted elsewhere", "Kept route")
        snap("my-routes-deleted")
        // The deletion reached both the server and the cache.
        assertEquals(listOf("Deleted elsewhere", "Kept route"), gor.getGorRoutes().blockingFirst().map { it.name })
        assertEquals(listOf("Deleted elsewhere", "Kept route"), main.routeCache.getRoutes().blockingFirst().map { it.name })

        // The route is removed on the server first, so the deletion from the screen fails and
        // shows the error dialog.
        gor.deleteItinerary(elsewhere.id).blockingFirst()
        delete("Deleted elsewhere")
        assertEquals(string(R.string.tt_mobile_error0), dialog().message())
        snap("delete-error", dialog().window!!.decorView)
    }

    @Test
    fun job04_roadTripsShowTheIntroUntilDismissedAndTheServersCollections() {
        publish(save("Coast road", collection("coast")))
        publish(save("Alpine pass", collection("alps")))
        drawer(R.id.nav_road_trips)
        // Categories are titled by their localized names, with Alps listed before Coast.
        list(R.id.rv_categories, "Alps", "Coast")
        assertEquals(View.VISIBLE, view(R.id.vg_roadtrips_intro).visibility)
        snap("categories")

        // Clicking the footer dismisses the intro, and reopening Road trips shows that it stays
        // gone.
        view(R.id.vg_roadtrips_intro_footer).performClick()
        drawer(R.id.nav_road_trips)
        list(R.id.rv_categories, "Alps", "Coast")
        assertEquals(View.GONE, view(R.id.vg_roadtrips_intro).visibility)
        // The filter ignores any other categories the cache holds, and sorted() makes the check
        // independent of order.
        assertEquals(listOf("alps", "coast"), main.categoryCache.categories.blockingFirst().map { it.name }.filter { it in listOf("alps", "coast") }.sorted())
    }

    @Test
    fun job05_roadTripsOfACategoryAreListedAndOneOpensItsPreview() {
        publish(save("Harbour loop", collection("coast")))
        publish(save("Coast road", collection("coast")))
        publish(save("Alpine pass", collection("alps")))
        // This route is saved but not published, so it must not appear among the coast road trips.
        save("Unpublished coast", collection("coast"))
        // This cached trip is missing on the server, and the list below must leave it out.
        background { CacheModule().providesRoadTripCache(context).cacheRoadTrips(listOf(RoadTrip("gone", "coast", "Unpublished since", 1, 1, "FASTEST", "", 0))) }

        drawer(R.id.nav_road_trips)
        tapRow(R.id.rv_categories, "Coast")
        // Only the two published coast trips appear, with Coast road first even though it was
        // published second.
        list(R.id.rv_roatrips, "Coast road", "Harbour loop")
        snap("road-trips")

        tapRow(R.id.rv_roatrips, "Harbour loop")
        awaitPreview("Harbour loop")
    }

    @Test
    fun job06_previewShowsTheItineraryWithOwnerControlsOrSaveToMyRoutes() {
        save("Weekend loop")
        publish(save("Shared coast", collection("coast")))

        openFromMyRoutes("Weekend loop")
        // The owner sees the route buttons and the publish and sync rows, but no save button.
        assertEquals(listOf(true, true, true, false), shown(R.id.ll_route_buttons, R.id.ll_publish_row, R.id.ll_sync_row, R.id.btn_save_route))
        // The map text is the route name followed by one coordinate line per waypoint.
        assertEquals("Weekend loop\n52.3676, 4.9041\n52.0907, 5.1214", text(R.id.tv_map_route))
        assertEquals("Weekend loop", toolbarTitle)
        snap("preview-owner")

        signIn("ben")
        openRoadTrip("Coast", "Shared coast")
        // For another account's published route the flags are reversed, and only the save button
        // shows.
        assertEquals(listOf(false, false, false, true), shown(R.id.ll_route_buttons, R.id.ll_publish_row, R.id.ll_sync_row, R.id.btn_save_route))
        snap("preview-other")
    }

    @Test
    fun previewRefusalsShowTheirMessages() {
        val private = save("Private tour")
        signIn("ben")
        // Another account may not open the first account's unpublished route, and an unknown id
        // gives a different message.
        main.navigator.openRoutePreview(private.id)
        // The first dialog is dismissed so that it is no longer showing when the second is
        // awaited.
        dialog().apply { assertEquals(string(R.string.tt_mobile_error18), message()) }.dismiss()
        main.navigator.openRoutePreview("no-such-route")
        assertEquals(string(R.string.tt_mobile_error19), dialog().message())
        snap("preview-404", dialog().window!!.decorView)
    }

    @Test
    fun job07_ownerSyncsSharesPublishesPlansAndDeletesAndAnotherDriverCopiesARoute() {
        // complete supplies the metadata that publishing needs.
        val route = publish(complete("Dutch coast drive"))
        publish(save("Shared coast", collection("coast")))
        openFromMyRoutes("Dutch coast drive")

        fun toggle(box: Int, toast: Int) {
            // Clearing earlier toasts makes settle wait for the toast of this toggle and not an
            // older one.
            ShadowToast.reset()
            tap(view(box))
            assertEquals(string(toast), settle { ShadowToast.getTextOfLatestToast() })
        }
        toggle(R.id.cb_check_sync, R.string.tt_mobile_toast_sync_ok)
        toggle(R.id.cb_check_publish, R.string.tt_mobile_toast_unpublish_ok)
        // On the server, sync is now on and the route is unpublished.
        assertEquals(true to false, gor.getGorRoute(route.id).blockingFirst().run { isSynchronizeNavCloud to isPublished })
        toggle(R.id.cb_check_publish, R.string.tt_mobile_toast_publish_ok)
        assertEquals(true to true, gor.getGorRoute(route.id).blockingFirst().isPublished to (view(R.id.cb_check_publish) as CheckBox).isChecked)
        view(R.id.ll_share).performClick()
        val chooser = settle { shadowOf(main).nextStartedActivity }
        // The chooser wraps the share intent, whose text is the server URL plus itineraries/ and
        // the route id.
        assertEquals(server.url() + "itineraries/" + route.id, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        settle { view(R.id.ll_preview_link_container).takeIf { it.visibility == View.VISIBLE } }
        snap("preview-published", expand = true)

        view(R.id.iv_preview_image_overlay).performClick()
        val pf = settle { main.getTopFragment() as? PhotoPreviewFragment }
        // Waits until the first page's image view has a drawable, meaning the photo has been set.
        settle { (pf.requireView() as ViewGroup).getChildAt(0)?.findViewById<ImageView>(R.id.iv_photo)?.drawable }
        snap("photo-preview")
        main.onBackPressed()
        view(R.id.ll_edit).performClick()
        // Searches the children of content for the RoutePlannerView that the edit button adds.
        val planner = settle { main.findViewById<ViewGroup>(R.id.content).let { content -> (0 until content.childCount).map(content::getChildAt).firstOrNull { it is RoutePlannerView } as ViewGroup? } }
        // Child 1 lists the route's first waypoint, numbered from 1.
        assertEquals("1. 52.3676, 4.9041", (planner.getChildAt(1) as TextView).text.toString())
        snap("route-planner")
        main.onBackPressed()

        // Going back has left the planner, so the route is opened again before it is deleted.
        openFromMyRoutes("Dutch coast drive")
        view(R.id.ll_delete).performClick()
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The preview closes once the confirmed deletion is done.
        settle { true.takeIf { preview == null } }
        assertEquals(listOf("Shared coast"), gor.getGorRoutes().blockingFirst().map { it.name })

        signIn("ben")
        openRoadTrip("Coast", "Shared coast")
        // Saving another account's road trip copies it into the signed-in account's My Routes.
        view(R.id.btn_save_route).performClick()
        val rows = list(R.id.rv_routes, "Shared coast")
        assertEquals(View.VISIBLE, rows[0].findViewById<View>(R.id.tv_new).visibility)
        // The server now lists a single route for this account, created by it.
        assertEquals("ben", gor.getGorRoutes().blockingFirst().single().createdBy)
    }

    @Test
    fun aFailedUnpublishLeavesTheSwitchOn() {
        val route = publish(save("Loop"))
        openFromMyRoutes("Loop")
        // The route is deleted on the server behind the open preview, so the unpublish request
        // fails.
        gor.deleteItinerary(route.id).blockingFirst()
        val publish = view(R.id.cb_check_publish) as CheckBox
        tap(publish)
        // The test passes only once the switch is checked again after the failure.
        settle { publish.takeIf { it.isChecked } }
    }

    @Test
    fun photosAndTheSaveScreenComeBackWhenTheScreenTurns() {
        complete("Dutch coast drive")
        openFromMyRoutes("Dutch coast drive")
        view(R.id.iv_preview_image_overlay).performClick()
        settle { main.getTopFragment() as? PhotoPreviewFragment }
        // Recreating the activity while the photo preview is on top must bring that preview back
        // with its image.
        turn()
        val pf = settle { main.getTopFragment() as? PhotoPreviewFragment }
        settle { (pf.requireView() as ViewGroup).getChildAt(0)?.findViewById<ImageView>(R.id.iv_photo)?.drawable }
        main.onBackPressed()

        awaitPreview("Dutch coast drive")
        view(R.id.iv_edit_title).performClick()
        settle { main.getTopFragment() as? SaveRouteFragment }
        turn()
        // The restored save screen still holds the route's title, and takeIf waits past an empty
        // field.
        assertEquals("Dutch coast drive", settle { main.findViewById<EditText?>(R.id.et_title)?.text?.toString()?.takeIf { it.isNotEmpty() } })
        view(R.id.ll_months_row).performClick()
        fun months() = settle { main.supportFragmentManager.fragments.filterIsInstance<MonthPickerDialogFragment>().firstOrNull()?.view }
        // Month 4 is selected before the turn and must still be checked after it.
        months().findViewById<ViewGroup>(R.id.fbl_month_container).getChildAt(4).performClick()
        turn()
        val picker = months()
        assertEquals(true, (picker.findViewById<ViewGroup>(R.id.fbl_month_container).getChildAt(4) as CheckableTextView).isChecked)
        picker.findViewById<View>(R.id.btn_done).performClick()
        // Done closes the picker, so no MonthPickerDialogFragment remains.
        settle { true.takeIf { main.supportFragmentManager.fragments.none { it is MonthPickerDialogFragment } } }
    }

    @Test
    fun publishingARouteWithoutMetadataListsWhatIsMissingAndOpensTheSaveScreen() {
        save("Loop")
        openFromMyRoutes("Loop")
        // Publishing without metadata opens a dialog instead of publishing.
        tap(view(R.id.cb_check_publish))
        val missing = dialog()
        val needed = listOf(R.string.tt_mobile_publish_metadata_missing_title, R.string.tt_mobile_publish_metadata_missing_tag,
            R.string.tt_mobile_publish_metadata_missing_photo, R.string.tt_mobile_publish_metadata_missing_description)
        // Each missing item gets its own line starting with a bullet, joined by newlines in the
        // order of needed.
        assertEquals(needed.joinToString("\n") { "\u2022 " + string(it) }, missing.message())
        // The switch stays off after the refused publish.
        assertEquals(false, (view(R.id.cb_check_publish) as CheckBox).isChecked)
        snap("publish-missing", missing.window!!.decorView)
        // The positive button leads to the save screen.
        missing.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle { main.getTopFragment() as? SaveRouteFragment }
    }

    @Test
    fun job08_savingTheMetadataUploadsTheCoverAndReturnsToThePreview() {
        // Another route carries two description tags, so the save screen is expected to offer
        // exactly two tag chips.
        save("Other route", """[{"name":"scenic","localizedName":"Scenic","tagType":"ITINERARY_DESCRIPTION"},
            {"name":"coastal","localizedName":"Coastal","tagType":"ITINERARY_DESCRIPTION"}]""")
        val route = save("Loop")
        // The photo is placed in the pictures folder before the picker opens, so it has an image
        // to list.
        photo()
        openFromMyRoutes("Loop")
        view(R.id.iv_edit_title).performClick()
        val tags = settle { main.findViewById<ViewGroup?>(R.id.fbl_tags_container)?.takeIf { it.childCount == 2 } }

        main.findViewById<EditText>(R.id.et_title).setText("Dutch coast drive")
        main.findViewById<EditText>(R.id.et_details).setText("Along the dunes and the old canals, from Amsterdam to Utrecht.")
        tags.getChildAt(0).performClick()
        view(R.id.ll_months_row).performClick()
        val months = settle { main.supportFragmentManager.fragments.filterIsInstance<MonthPickerDialogFragment>().firstOrNull()?.view }
        snap("month-picker", months.rootView)
        // The months are clicked out of order, yet the label reads Jan - Mar, because children 0
        // to 2 are the first three months.
        listOf(2, 0, 1).forEach { months.findViewById<ViewGroup>(R.id.fbl_month_container).getChildAt(it).performClick() }
        months.findViewById<View>(R.id.btn_done).performClick()
        assertEquals("Jan - Mar", settle { text(R.id.tv_months_label) })
        view(R.id.cb_drove_route).performClick()
        // The date picker is found as the first child fragment of any fragment, and confirming it
        // accepts its default selection.
        val dates = settle { main.supportFragmentManager.fragments.firstNotNullOfOrNull { it.childFragmentManager.fragments.firstOrNull() as? MaterialDatePicker<*> }?.dialog }
        dates.findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
        // Once a driven period is set, the label changes away from the prompt.
        settle { text(R.id.tv_driven_period_label).takeIf { it != string(R.string.tt_save_route_drove_route_want_to_tell_us) } }

        view(R.id.ll_preview_browse_action).performClick()
        // Browsing starts ShadowActivity, which in turn starts ImagePickerActivity for a result.
        // Both are built by hand, and the picker's result code and intent are fed back to
        // ShadowActivity.
        val shadowActivity = Robolectric.buildActivity(ShadowActivity::class.java, settle { shadowOf(main).nextStartedActivity }).setup().get()
        val pickerStart = shadowOf(shadowActivity).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, pickerStart.intent).setup().get()
        snap("image-picker", picker.window.decorView)
        // Clicks the first entry of the picker's list.
        picker.findViewById<ViewGroup>(android.R.id.content).let { (it.getChildAt(0) as ViewGroup).getChildAt(0) as ListView }.performItemClick(null, 0, 0)
        shadowOf(shadowActivity).receiveResult(pickerStart.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        settle { text(R.id.tv_browse_action_label).takeIf { it == string(R.string.tt_mobile_enrich_change_photo) } }
        snap("save-route")

        view(R.id.btn_save).performClick()
        awaitPreview("Dutch coast drive")
        val saved = gor.getGorRoute(route.id).blockingFirst()
        // The chosen tag comes first, then the three months in calendar order.
        assertEquals(listOf("scenic", "january", "february", "march"), saved.tags.map { it.name })
        assertEquals("Jan - Mar", text(R.id.tv_recommended_to_drive_months))
        // The cover now points at the server's media path, and a departure time is stored.
        assertEquals(true to true, saved.coverMedia.reference.startsWith(server.url() + "media/") to (saved.actualDepartureTime != null))
        assertEquals(View.VISIBLE, view(R.id.tv_driven_text).visibility)
        snap("preview-saved", expand = true)
    }
}
