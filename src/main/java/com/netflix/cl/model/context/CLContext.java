package com.netflix.cl.model.context;

import com.netflix.cl.model.Data;

/**
 * State that the logger attaches to every event while it is set (Logger.addContext).
 */
public abstract class CLContext extends Data {
}
