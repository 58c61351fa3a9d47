package com.selbevia.origo.api.logger

import org.slf4j.Logger
import org.slf4j.LoggerFactory

// A logger of the SDK's logger factory, by name: it logs through the app's slf4j binding.
class NamedLogger(name: String) : Logger by LoggerFactory.getLogger(name)
