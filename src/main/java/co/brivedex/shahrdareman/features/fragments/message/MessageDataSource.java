package co.brivedex.shahrdareman.features.fragments.message;

import co.brivedex.shahrdareman.Models.Messages.Messages;

import f.b.l_2;

/**
 * Source of the messages response as a reactive stream.
 */
public interface MessageDataSource {
    l_2<Messages> getMessages();
}
