package com.brilatix.modules.viewall.view

/**
 * What a view-all screen lists; ViewAllActivity picks its fragment by the name sent as "type_name".
 */
enum class ViewAllType {
    MODULES
}
