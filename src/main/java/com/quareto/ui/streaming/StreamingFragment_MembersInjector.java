/*
 * Declares an Injector for StreamingFragment with an empty body.
 */
package com.quareto.ui.streaming;

import inject.Injector;

public final class StreamingFragment_MembersInjector implements Injector<StreamingFragment> {

}
