/*
 * Declares the app-wide singleton Dagger graph built from the listed modules. The builder takes
 * the application instance, which the graph can then inject by its own type, and inject fills that
 * application's fields.
 */
package com.obsatro.mydrive.dagger.components

import com.obsatro.mydrive.MyDriveApplication
import com.obsatro.mydrive.dagger.modules.ActivityBindingModule
import com.obsatro.mydrive.dagger.modules.AnalyticsModule
import com.obsatro.mydrive.dagger.modules.CacheModule
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule
import com.obsatro.mydrive.dagger.modules.ManagersModule
import com.obsatro.mydrive.dagger.modules.RepositoryModule
import com.obsatro.mydrive.dagger.modules.ServiceBindingModule
import com.obsatro.pnd.di.PndModule

import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import dagger.android.support.AndroidSupportInjectionModule

import javax.inject.Singleton

/**
 * The application's graph; DaggerAppComponent implements it (no annotation processor runs here).
 */
@Singleton
@Component(
    modules = [
        AndroidSupportInjectionModule::class,
        CacheModule::class,
        RepositoryModule::class,
        ManagersModule::class,
        PndModule::class,
        AnalyticsModule::class,
        ActivityBindingModule::class,
        FragmentBindingModule::class,
        ServiceBindingModule::class
    ]
)
interface AppComponent : AndroidInjector<DaggerApplication> {
    fun inject(app: MyDriveApplication)

    @Component.Builder
    interface Builder {
        // Bound with BindsInstance, so build() fails unless this is called first.
        @BindsInstance
        fun application(application: MyDriveApplication): Builder

        fun build(): AppComponent
    }
}
