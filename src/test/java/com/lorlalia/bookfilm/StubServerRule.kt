package com.lorlalia.bookfilm

import stubserver.StubServer

/** Starts the stubs/ server once per test JVM and points the app's RetrofitClient at it. */
object StubServerRule {
    private var server: StubServer? = null

    fun ensureStarted(): String {
        val running = System.getProperty("bookfilm.server")
        if (running != null) return running
        val started = StubServer.start(0)
        server = started
        System.setProperty("bookfilm.server", started.origin())
        return started.origin()
    }
}
