/*
 * Wraps the profile answer in one Results of strings and ints that are only read through getters;
 * nothing in this class sets a field. Java starts an unset String at null and an unset int at 0,
 * so a gender of 0 (not set) looks the same as a field never filled.
 */
package co.brivedex.shahrdareman.Models.profile;

import co.brivedex.shahrdareman.Models.BaseModel.BaseResponse;

/**
 * The user's editable profile: plain fields, and each place and the first user group as id and
 * title. gender is 1 for a man, 2 for a woman, 0 when not set.
 */
public class Profile extends BaseResponse {
    private Results results;

    public Results getResults() {
        return results;
    }

    public static class Results {
        /**
         * Free-text fields kept as strings, birth_date included, with no parsing or checking here;
         * as strings, sheba and account_number keep any leading zeros.
         */
        private String first_name, last_name, email, tel, birth_date, sheba, account_number, avatar;
        /**
         * Each title pairs with the id of the same place or group among the ints below:
         * province_title with province_id, and so on down to user_group_title with user_group_id.
         */
        private String province_title, city_title, region_title, user_group_title;
        /**
         * gender uses the codes in the class comment; the ids are plain ints, so a place that was
         * never set reads 0.
         */
        private int gender, province_id, city_id, region_id, user_group_id;

        public String getFirst_name() {
            return first_name;
        }

        public String getLast_name() {
            return last_name;
        }

        public String getEmail() {
            return email;
        }

        public String getTel() {
            return tel;
        }

        public String getBirth_date() {
            return birth_date;
        }

        public String getSheba() {
            return sheba;
        }

        public String getAccount_number() {
            return account_number;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getProvince_title() {
            return province_title;
        }

        public String getCity_title() {
            return city_title;
        }

        public String getRegion_title() {
            return region_title;
        }

        public String getUser_group_title() {
            return user_group_title;
        }

        /**
         * Returns the raw code, 1, 2 or 0, with no mapping to text here.
         */
        public int getGender() {
            return gender;
        }

        public int getProvince_id() {
            return province_id;
        }

        public int getCity_id() {
            return city_id;
        }

        public int getRegion_id() {
            return region_id;
        }

        public int getUser_group_id() {
            return user_group_id;
        }
    }
}
