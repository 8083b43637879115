/*
 * Marker annotation with source retention, dropped at compile time.
 */
package com.github.solrevel.collections.impl;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Beta {}
