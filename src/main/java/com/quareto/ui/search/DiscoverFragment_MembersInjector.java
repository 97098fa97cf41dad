/*
 * Declares an injector for DiscoverFragment with no members of its own.
 */
package com.quareto.ui.search;

public final class DiscoverFragment_MembersInjector implements inject.Injector<DiscoverFragment> {
}
