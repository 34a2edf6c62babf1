package com.obsatro.mydrive.commons.logging

/** Names the log tag of the annotated class. */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS)
annotation class Log(val tag: String)
