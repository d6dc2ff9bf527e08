// Stand-in for the Toaster library's toast style (com.hjq.toast; not served by any registry),
// written from its one implementer, OneToastStyle.
package com.hjq.toast.config

import android.content.Context
import android.view.View

interface IToastStyle<V : View> {

    /** The toast's view; the message goes into its android.R.id.message TextView. */
    fun createView(context: Context): V
}
