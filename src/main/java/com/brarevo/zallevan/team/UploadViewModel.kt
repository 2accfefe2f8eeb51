/*
 * A ViewModel that keeps an ApiService reference and declares no members.
 */
package com.brarevo.zallevan.team

import androidx.lifecycle.ViewModel
import api.ApiService

class UploadViewModel(val api: ApiService) : ViewModel() {

}
