package com.netflix.mediaclient.ui.epoxy_models.api

import com.airbnb.epoxy.k0_2

fun k0_2.spacer(init: SpacerModelBuilder.() -> Unit) {
    add(SpacerModel_().apply(init))
}

fun k0_2.text(init: TextModelBuilder.() -> Unit) {
    add(TextModel_().apply(init))
}

fun k0_2.imageUrl(init: ImageUrlModelBuilder.() -> Unit) {
    add(ImageUrlModel_().apply(init))
}
