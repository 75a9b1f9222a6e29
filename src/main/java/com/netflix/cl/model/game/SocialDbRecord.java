package com.netflix.cl.model.game;

import com.netflix.cl.model.Data;

/**
 * One row of a local database that a summary event lists.
 */
public class SocialDbRecord extends Data {
}
