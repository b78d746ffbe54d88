/*
 * Empty subclass whose behaviour all comes from BaseViewModel.
 */
package com.lorlalia.bookfilm.view.viewmodel

import com.lorlalia.bookfilm.base.BaseViewModel

class SplashVm : BaseViewModel() {
}
