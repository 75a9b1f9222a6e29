package com.netflix.mediaclient.ui.epoxy_models.api

import android.view.ViewParent

// The classes that Epoxy's annotation processor makes from the models of this folder, written out
// since the build runs no annotation processor: each model with the setters that its callers use.

interface SpacerModelBuilder

class SpacerModel_ : SpacerModel(), SpacerModelBuilder {
    override fun id(id: CharSequence?): SpacerModel_ = apply { super.id(id) }

    fun width(width: Int?): SpacerModel_ = apply { this.width = width }
}

interface TextModelBuilder

class TextModel_ : TextModel(), TextModelBuilder {
    override fun createNewHolder(parent: ViewParent) = Holder()
}

interface ImageUrlModelBuilder

class ImageUrlModel_ : ImageUrlModel(), ImageUrlModelBuilder {
    override fun createNewHolder(parent: ViewParent) = Holder()
}
