/*
 * Extends AppGlideModule without overriding anything, so it adds no configuration.
 */
package com.netflix.mediaclient

import com.bumptech.glide.module.AppGlideModule

class NetflixGlideModule : AppGlideModule()
