/*
 * Declares the preference keys for the accounts screen's categories and entries.
 */
package org.cyrovio.gms.ui

private const val KEY_CURRENT_ACCOUNTS = "prefcat_current_accounts"

private const val KEY_ACCOUNT_SETTINGS = "prefcat_account_settings"

const val PREF_MANAGE_ACCOUNTS = "pref_manage_accounts"

const val PREF_PRIVACY = "pref_privacy"
