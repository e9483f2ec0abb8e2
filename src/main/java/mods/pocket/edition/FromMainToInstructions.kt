package mods.pocket.edition

/** Implemented by the activity that hosts MainFragment: opens the install screen. */
interface FromMainToInstructions {
    fun openInstructions()
}
