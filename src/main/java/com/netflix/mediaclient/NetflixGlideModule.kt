package com.netflix.mediaclient

import image.BaseImageModule

class NetflixGlideModule : BaseImageModule()
