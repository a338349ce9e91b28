package co.brivedex.shahrdareman.Models.CheckVersionAuthorizationModel;

import org.parceler.Parcel;

@Parcel
public class CheckVersionAuthorizationUpdateModel {
    /**
     * Package-private so Parceler can copy it without reflection; the nested Android type is
     * parcelled too.
     */
    Android android;

    public Android getAndroid() {
        return android;
    }

    /**
     * The newest Android release: last_version is its version code; mandatory 1 means the user
     * may not go on without it; an empty market_link sends the user to direct_link instead.
     */
    @Parcel
    public static class Android {
        /**
         * Compared with this build's version code in VersionAuthorizationHelper.isUpdateRequired,
         * so 12 against an installed 11 means an update.
         */
        int last_version;
        int mandatory;
        String market_link;
        String direct_link;

        public int getLast_version() {
            return last_version;
        }

        public int getMandatory() {
            return mandatory;
        }

        public String getMarket_link() {
            return market_link;
        }

        public String getDirect_link() {
            return direct_link;
        }
    }
}
