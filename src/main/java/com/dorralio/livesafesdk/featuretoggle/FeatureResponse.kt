/*
 * Wraps the list of features, which is empty when none is given.
 */
package com.dorralio.livesafesdk.featuretoggle

data class FeatureResponse(val features: List<Feature> = ArrayList())
