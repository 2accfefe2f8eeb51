// Stand-in for the lancet build-time hook library (not served): its annotations only. Nothing weaves
// here; the app calls its hook where the weaving would have put it.
package me.ele.lancet.base

enum class Scope { ALL }
