/*
 * Declares an Injector for StreamingetailsActivity with an empty body.
 */
package com.quareto.ui.streaming;

import inject.Injector;

public final class StreamingetailsActivity_MembersInjector implements Injector<StreamingetailsActivity> {

	
}
