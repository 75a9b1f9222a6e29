package com.netflix.mediaclient.util

import androidx.compose.ui.e_2
import androidx.compose.ui.platform.q3_2

fun e_2.withHiddenSemantics(label: String): e_2 {
    return a2.o_2.d(
        q3_2.a(this, label),
        false,
        { receiver: a2.y_2 -> a2.w_2.a(receiver, true) },
        1,
        null
    )
}
