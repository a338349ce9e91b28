package co.brivedex.shahrdareman.features.fragments.share;

import co.brivedex.shahrdareman.data.invite.InviteResponse;

import f.b.l_2;

/**
 * Source of the invite data for the invite screen.
 */
public interface InviteDataSource {


    l_2<InviteResponse> sendInvite();
}
