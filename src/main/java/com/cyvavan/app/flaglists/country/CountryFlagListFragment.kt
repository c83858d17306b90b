/*
 * Country flag list base; subclasses must assign countryAdapter before reading it.
 */
package com.cyvavan.app.flaglists.country

import com.cyvavan.app.flaglists.FlagListFragment

abstract class CountryFlagListFragment : FlagListFragment() {
    protected lateinit var countryAdapter: CountryAdapter
}
