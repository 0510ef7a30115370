/*
 * Wraps one DivideSettings instance, exposed read-only as partitionManager.
 */
package com.welvidor.natives.ivp.common.util

class PartitionHolder(val partitionManager: DivideSettings)
