/*
 * Plain statistics values subclass that adds no fields, constructors or behaviour.
 */
package com.selbevia.origo.statistics.common;

import com.selbevia.origo.statistics.StatisticsValues;

public final class DefaultValues extends StatisticsValues {
}
