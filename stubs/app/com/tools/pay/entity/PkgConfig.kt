// Stand-in for the billing SDK's package config (com.tools.pay): whether the agreement starts ticked.
package com.tools.pay.entity

data class PkgConfig(val agreeButton: Boolean = false)
