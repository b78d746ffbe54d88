/*
 * Declares no members of its own and relies wholly on BaseViewModel.
 */
package com.lorlalia.bookfilm.view.viewmodel

import com.lorlalia.bookfilm.base.BaseViewModel

class MineVM : BaseViewModel() {

}
