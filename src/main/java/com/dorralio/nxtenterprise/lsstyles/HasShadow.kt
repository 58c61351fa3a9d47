package com.dorralio.nxtenterprise.lsstyles

/**
 * A view that draws an [LsShadow]; the shadow animation properties in LsViewUtils read and
 * replace [transientShadow] while a shadow transition runs.
 */
interface HasShadow {
    var transientShadow: LsShadow?
}
