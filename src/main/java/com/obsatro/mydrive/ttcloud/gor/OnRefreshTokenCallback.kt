package com.obsatro.mydrive.ttcloud.gor

import io.reactivex.Observable

/**
 * Gets a new NavCloud token when the GOR services refuse the one sent.
 */
interface OnRefreshTokenCallback {
    fun onRefreshToken(): Observable<String>
}
