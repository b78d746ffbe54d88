/*
 * Holds a license code and sigMd5 as one immutable value, and both must be non-null.
 */
package com.lorlalia.bookfilm.loginbean

data class CheckLicenseCodeBean(
    val licenseCode: String,
    val sigMd5: String
)
