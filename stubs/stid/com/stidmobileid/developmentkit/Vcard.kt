// Stand-in for the STid Mobile ID SDK's virtual card (com.stidmobileid.developmentkit.Vcard), a
// vendor device SDK that no registry serves: only the members the project reads.
package com.stidmobileid.developmentkit

class Vcard(val uuid: String, val data: String)
