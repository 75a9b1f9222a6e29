/*
 * Adds builder-style Epoxy helpers to ModelCollector. Each one creates a generated model, applies
 * the caller's block to it, and adds the model.
 */
package com.netflix.mediaclient.ui.epoxy_models.api

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.spacer(init: SpacerModelBuilder.() -> Unit) {
    add(SpacerModel_().apply(init))
}

fun ModelCollector.text(init: TextModelBuilder.() -> Unit) {
    add(TextModel_().apply(init))
}

fun ModelCollector.imageUrl(init: ImageUrlModelBuilder.() -> Unit) {
    add(ImageUrlModel_().apply(init))
}
