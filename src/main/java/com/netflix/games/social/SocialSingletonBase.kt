package com.netflix.games.social

/**
 * The social agent, as the forwarder of its events sees it.
 */
interface SocialSingletonBase
