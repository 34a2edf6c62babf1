package com.obsatro.mydrive.gui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import androidx.work.impl.WorkManagerImpl

import com.esafirm.imagepicker.features.ImagePickerActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.datepicker.MaterialDatePicker
import com.obsatro.mydrive.R
import com.obsatro.mydrive.cache.routes.NewRoute
import com.obsatro.mydrive.commons.models.gor.Itinerary
import com.obsatro.mydrive.commons.models.gor.ItineraryInformation
import com.obsatro.mydrive.commons.models.gor.Media
import com.obsatro.mydrive.gui.fragments.preview.RoutePreviewFragment
import com.obsatro.mydrive.gui.fragments.preview.photos.PhotoPreviewFragment
import com.obsatro.mydrive.gui.fragments.roadtrips.CategoriesFragment
import com.obsatro.mydrive.gui.fragments.saveroute.MonthPickerDialogFragment
import com.obsatro.mydrive.gui.fragments.saveroute.SaveRouteFragment
import com.obsatro.mydrive.gui.widgets.LimitedBottomSheetBehaviour
import com.obsatro.mydrive.gui.widgets.imagepicker.ShadowActivity
import com.obsatro.mydrive.ttcloud.gor.GorServerTest
import com.obsatro.pnd.awaitValue

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.time.Duration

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
 * The routes screens as the user meets them, on ScreenHostActivity, against the stand-in GOR server.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RoutesScreensTest : GorServerTest() {
    private lateinit var host: ScreenHostActivity

    @Before
    fun openHost() {
        if (WorkManagerImpl.getInstance() == null) Robolectric.setupContentProvider(InitializationProvider::class.java)
        host = Robolectric.buildActivity(ScreenHostActivity::class.java).setup().get()
    }

    /** Runs the main thread (and waits for the app's background work) until read gives a value. */
    private fun <T : Any> settle(read: () -> T?): T =
        awaitValue({ shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); read() }, { it != null })!!

    private fun <T> background(work: () -> T): T = Single.fromCallable(work).subscribeOn(Schedulers.io()).blockingGet()

    private fun view(id: Int): View = host.findViewById(id)

    private fun text(id: Int) = host.findViewById<TextView>(id).text.toString()

    private fun rows(listId: Int): List<View> = host.findViewById<RecyclerView?>(listId)?.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }.orEmpty()

    private fun title(row: View) = row.findViewById<TextView>(R.id.tv_title).text.toString()

    private val preview get() = host.getMapTopChildFragment() as? RoutePreviewFragment

    private fun awaitPreview(name: String) = settle { preview?.view?.findViewById<TextView>(R.id.tv_preview_title)?.text?.takeIf { it == name } }

    private fun openPreview(route: Itinerary) {
        host.navigator.openRoutePreview(route.id)
        awaitPreview(route.name)
    }

    /** The open dialog's message, once one shows. */
    private fun dialog(): AlertDialog = settle { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }

    private fun AlertDialog.message() = findViewById<TextView>(android.R.id.message)!!.text.toString()

    /** A tap of the user's, which the screens tell from changes the code makes. */
    private fun tap(view: View) {
        view.isPressed = true
        view.performClick()
        view.isPressed = false
    }

    private fun collection(name: String, type: String = "COMMUNITY_ITINERARY_COLLECTION") =
        """[{"name":"$name","localizedName":"${name.replaceFirstChar { it.uppercase() }}","tagType":"$type"}]"""

    private fun publish(route: Itinerary) = gor.publishRoute(route.id, true).blockingFirst()

    /** Draws the screen into /tmp/routes-NAME.png, to be looked at. */
    private fun snap(name: String, screen: View = host.window.decorView) {
        repeat(10) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        File("/tmp/routes-$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** A photo of the size given in the device's pictures folder. */
    private fun photo(width: Int, height: Int) =
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).apply { mkdirs() }, "dunes.png").apply {
            outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF4A7A9C.toInt()) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }

    private fun shown(vararg ids: Int) = ids.map { preview!!.requireView().findViewById<View>(it).visibility == View.VISIBLE }

    private fun string(id: Int) = context.getString(id)

    @Test
    fun myRoutesListsTheServersRoutesWithTheirMarksOrTheEmptyView() {
        val coast = save("Coast road")
        publish(save("Alpine pass"))
        background { host.routeCache.insertNewRoute(NewRoute(coast.id)) }

        host.navigator.openMyRoutes()
        val rows = settle { rows(R.id.rv_routes).takeIf { it.map(::title) == listOf("Alpine pass", "Coast road") } }
        snap("my-routes")
        fun shown(row: View, id: Int) = row.findViewById<View>(id).visibility == View.VISIBLE
        assertEquals(listOf(false to true, true to false), rows.map { shown(it, R.id.tv_new) to shown(it, R.id.tv_published) })
        assertEquals("My Routes", host.titleView.text)

        signIn("ben")
        host.navigator.openMyRoutes()
        settle { view(R.id.iv_intro_my_routes).takeIf { it.visibility == View.VISIBLE } }
        snap("my-routes-empty")
    }

    @Test
    fun deletingARouteRemovesItFromServerCacheAndList() {
        save("Gone route")
        save("Kept route")
        host.navigator.openMyRoutes()
        val row = settle { rows(R.id.rv_routes).firstOrNull { title(it) == "Gone route" } }

        row.findViewById<View>(R.id.delete_button).performClick()

        settle { rows(R.id.rv_routes).takeIf { it.map(::title) == listOf("Kept route") } }
        assertEquals(listOf("Kept route"), gor.getGorRoutes().blockingFirst().map { it.name })
        assertEquals(listOf("Kept route"), host.routeCache.getRoutes().blockingFirst().map { it.name })
    }

    @Test
    fun categoriesShowTheIntroUntilDismissedAndTheServersCollections() {
        publish(save("Coast road", collection("coast")))
        publish(save("Alpine pass", collection("alps")))
        host.navigator.replaceFragment(CategoriesFragment())
        settle { rows(R.id.rv_categories).takeIf { it.map(::title) == listOf("Alps", "Coast") } }
        assertEquals(View.VISIBLE, view(R.id.vg_roadtrips_intro).visibility)
        snap("categories")

        view(R.id.vg_roadtrips_intro_footer).performClick()
        host.navigator.replaceFragment(CategoriesFragment())
        settle { rows(R.id.rv_categories).takeIf { it.size == 2 } }
        assertEquals(View.GONE, view(R.id.vg_roadtrips_intro).visibility)

        rows(R.id.rv_categories)[1].findViewById<View>(R.id.v_touchable_hightlight).performClick()
        settle { rows(R.id.rv_roatrips).takeIf { it.map(::title) == listOf("Coast road") } }
    }

    @Test
    fun roadTripsOfACategoryAreListedAndOneOpensItsPreview() {
        publish(save("Harbour loop", collection("coast")))
        publish(save("Coast road", collection("coast")))
        publish(save("Alpine pass", collection("alps")))
        save("Unpublished coast", collection("coast"))

        host.navigator.openRoadTrips("coast")
        val rows = settle { rows(R.id.rv_roatrips).takeIf { it.map(::title) == listOf("Coast road", "Harbour loop") } }
        snap("road-trips")

        rows[1].findViewById<View>(R.id.v_touchable_hightlight).performClick()
        awaitPreview("Harbour loop")
    }

    @Test
    fun previewShowsOwnerControlsOrSaveToMyRoutesAndRefusalsAsMessages() {
        val own = save("Weekend loop")
        val shared = publish(save("Shared coast"))
        val private = save("Private tour")

        openPreview(own)
        assertEquals(listOf(true, true, true, false), shown(R.id.ll_route_buttons, R.id.ll_publish_row, R.id.ll_sync_row, R.id.btn_save_route))
        assertEquals("Weekend loop\n52.3676, 4.9041\n52.0907, 5.1214", text(R.id.tv_map_route))
        snap("preview-owner")
        assertEquals("Weekend loop", host.titleView.text)

        signIn("ben")
        openPreview(shared)
        assertEquals(listOf(false, false, false, true), shown(R.id.ll_route_buttons, R.id.ll_publish_row, R.id.ll_sync_row, R.id.btn_save_route))
        snap("preview-other")

        host.navigator.openRoutePreview(private.id)
        dialog().apply { assertEquals(string(R.string.tt_mobile_error18), message()) }.dismiss()
        host.navigator.openRoutePreview("no-such-route")
        assertEquals(string(R.string.tt_mobile_error19), dialog().message())
    }

    @Test
    fun publishingListsTheMissingMetadataThenPublishesAndUnpublishesACompleteRoute() {
        openPreview(save("Loop"))
        tap(view(R.id.cb_check_publish))
        val missing = dialog()
        val needed = listOf(R.string.tt_mobile_publish_metadata_missing_title, R.string.tt_mobile_publish_metadata_missing_tag,
            R.string.tt_mobile_publish_metadata_missing_photo, R.string.tt_mobile_publish_metadata_missing_description)
        assertEquals(needed.joinToString("\n") { "\u2022 " + string(it) }, missing.message())
        assertEquals(false, (view(R.id.cb_check_publish) as CheckBox).isChecked)
        snap("publish-missing", missing.window!!.decorView)
        missing.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle { host.getTopFragment() as? SaveRouteFragment }

        val complete = save("Dutch coast drive", collection("scenic", "ITINERARY_DESCRIPTION")).apply {
            description = ItineraryInformation().apply { descriptionText = "Along the dunes and the old canals, from Amsterdam to Utrecht." }
            coverMedia = Media().apply { reference = gor.uploadImage(photo(1600, 800).path).blockingFirst().references[0].reference }
        }
        openPreview(gor.saveItinerary(complete).blockingFirst())
        tap(view(R.id.cb_check_publish))
        settle { view(R.id.ll_preview_link_container).takeIf { it.visibility == View.VISIBLE } }
        assertEquals(true to true, gor.getGorRoute(complete.id).blockingFirst().isPublished to (view(R.id.cb_check_publish) as CheckBox).isChecked)
        LimitedBottomSheetBehaviour.from(view(R.id.sv_bottom_sheet)).state = BottomSheetBehavior.STATE_EXPANDED
        snap("preview-published")
        tap(view(R.id.cb_check_publish))
        settle { gor.getGorRoute(complete.id).blockingFirst().takeIf { !it.isPublished } }
    }

    @Test
    fun ownerSyncsSharesPlansAndDeletesAPublishedRouteAfterConfirming() {
        val route = publish(save("Weekend loop"))
        openPreview(route)
        for (on in listOf(true, false)) {
            ShadowToast.reset()
            tap(view(R.id.cb_check_sync))
            assertEquals(string(R.string.tt_mobile_toast_sync_ok), settle { ShadowToast.getTextOfLatestToast() })
            assertEquals(on to 1, gor.getGorRoute(route.id).blockingFirst().isSynchronizeNavCloud to ShadowToast.shownToastCount())
        }

        view(R.id.ll_share).performClick()
        val chooser = settle { shadowOf(host).nextStartedActivity }
        assertEquals(server.url() + "itineraries/" + route.id, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))

        view(R.id.ll_edit).performClick()
        val planner = settle { host.planner }
        assertEquals(listOf("Weekend loop", "1. 52.3676, 4.9041", "2. 52.0907, 5.1214"), (0 until planner.childCount).map { (planner.getChildAt(it) as TextView).text.toString() })
        snap("route-planner")

        openPreview(route)
        view(R.id.ll_delete).performClick()
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle { true.takeIf { preview == null } }
        assertEquals(emptyList<String>(), gor.getGorRoutes().blockingFirst().map { it.id })
    }

    @Test
    fun copyingAnotherDriversRouteAddsItToMyRoutesMarkedNew() {
        val shared = publish(save("Shared coast"))
        signIn("ben")
        openPreview(shared)

        view(R.id.btn_save_route).performClick()

        val rows = settle { rows(R.id.rv_routes).takeIf { it.map(::title) == listOf("Shared coast") } }
        assertEquals(View.VISIBLE, rows[0].findViewById<View>(R.id.tv_new).visibility)
        val copy = gor.getGorRoutes().blockingFirst().single()
        assertEquals("ben" to false, copy.createdBy to (copy.id == shared.id))
    }

    @Test
    fun savingTheMetadataUploadsTheCoverAndReturnsToThePreview() {
        save("Other route", """[{"name":"scenic","localizedName":"Scenic","tagType":"ITINERARY_DESCRIPTION"},
            {"name":"coastal","localizedName":"Coastal","tagType":"ITINERARY_DESCRIPTION"}]""")
        val route = save("Loop")
        photo(1600, 800)
        openPreview(route)
        view(R.id.iv_edit_title).performClick()
        val tags = settle { host.findViewById<ViewGroup?>(R.id.fbl_tags_container)?.takeIf { it.childCount == 2 } }

        host.findViewById<EditText>(R.id.et_title).setText("Dutch coast drive")
        host.findViewById<EditText>(R.id.et_details).setText("Along the dunes and the old canals, from Amsterdam to Utrecht.")
        tags.getChildAt(0).performClick()
        view(R.id.ll_months_row).performClick()
        val months = settle { host.supportFragmentManager.fragments.filterIsInstance<MonthPickerDialogFragment>().firstOrNull()?.view }
        val monthViews = months.findViewById<ViewGroup>(R.id.fbl_month_container)
        snap("month-picker", months.rootView)
        listOf(2, 0, 1).forEach { monthViews.getChildAt(it).performClick() }
        months.findViewById<View>(R.id.btn_done).performClick()
        assertEquals("Jan - Mar", settle { text(R.id.tv_months_label) })
        view(R.id.cb_drove_route).performClick()
        val dates = settle { host.supportFragmentManager.fragments.firstNotNullOfOrNull { it.childFragmentManager.fragments.firstOrNull() as? MaterialDatePicker<*> }?.dialog }
        dates.findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
        settle { text(R.id.tv_driven_period_label).takeIf { it != string(R.string.tt_save_route_drove_route_want_to_tell_us) } }

        view(R.id.ll_preview_browse_action).performClick()
        val shadowActivity = Robolectric.buildActivity(ShadowActivity::class.java, settle { shadowOf(host).nextStartedActivity }).setup().get()
        val pickerStart = shadowOf(shadowActivity).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, pickerStart.intent).setup().get()
        snap("image-picker", picker.window.decorView)
        picker.findViewById<ViewGroup>(android.R.id.content).let { (it.getChildAt(0) as ViewGroup).getChildAt(0) as ListView }.performItemClick(null, 0, 0)
        shadowOf(shadowActivity).receiveResult(pickerStart.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        settle { text(R.id.tv_browse_action_label).takeIf { it == string(R.string.tt_mobile_enrich_change_photo) } }
        snap("save-route")

        view(R.id.btn_save).performClick()
        awaitPreview("Dutch coast drive")
        val saved = gor.getGorRoute(route.id).blockingFirst()
        assertEquals(listOf("scenic", "january", "february", "march"), saved.tags.map { it.name })
        assertEquals("Jan - Mar", text(R.id.tv_recommended_to_drive_months))
        assertEquals(true to true, saved.coverMedia.reference.startsWith(server.url() + "media/") to (saved.actualDepartureTime != null))
        assertEquals(View.VISIBLE, view(R.id.tv_driven_text).visibility)
        snap("preview-saved")

        view(R.id.iv_preview_image_overlay).performClick()
        settle { host.getTopFragment() as? PhotoPreviewFragment }
        snap("photo-preview")
    }
}
