/*
 * Abstracts where the message list comes from, as an Observable stream.
 */
package co.brivedex.shahrdareman.features.fragments.message;

import co.brivedex.shahrdareman.Models.Messages.Messages;

import io.reactivex.Observable;

public interface MessageDataSource {
    Observable<Messages> getMessages();
}
