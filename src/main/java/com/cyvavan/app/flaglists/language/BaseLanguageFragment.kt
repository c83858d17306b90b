/*
 * Adds a lateinit LanguageAdapter2 field that subclasses must assign before any read.
 */
package com.cyvavan.app.flaglists.language

import com.cyvavan.app.flaglists.FlagListFragment

abstract class BaseLanguageFragment : FlagListFragment() {
    protected lateinit var languageAdapter: LanguageAdapter2
}
