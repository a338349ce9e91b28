/*
 * Holds one order in full: a Results with tracking, dates, status, price, the service lines, the
 * address, the worker and the provider. Services, Worker and Provider are Parcels as well, since
 * Parceler writes each field of Results and must know how to write their types.
 */
package co.brivedex.shahrdareman.Models.thisProjectSequnceModel;

import co.brivedex.shahrdareman.Models.BaseModel.AddressBase;
import co.brivedex.shahrdareman.Models.BaseModel.BaseResponse;

import org.parceler.Parcel;

import java.util.List;

/**
 * One order (service request) in full; its results are parcelled to the payment screen.
 */
public class DetailOrder extends BaseResponse {
    private Results results;

    public Results getResults() {
        return results;
    }

    @Parcel
    public static class Results {
        /**
         * These fields are package-private so Parceler can read and write them without going
         * through getters.
         */
        int id;
        String tracking_code;
        String created_at;
        String do_date;
        int status_code;
        String status_title;
        String description;
        int total_price;
        /**
         * The list and the three objects below are returned as held by their getters, so a caller
         * must handle null wherever the answer lacks one.
         */
        List<Services> services;
        AddressBase address;
        Worker worker;
        Provider provider;

        public int getId() {
            return id;
        }

        public String getTracking_code() {
            return tracking_code;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getDo_date() {
            return do_date;
        }

        public int getStatus_code() {
            return status_code;
        }

        public String getStatus_title() {
            return status_title;
        }

        public String getDescription() {
            return description;
        }

        public int getTotal_price() {
            return total_price;
        }

        /**
         * The only setter, so the total is the one field that can change on the client: with a
         * total of 100000 and a discount price of 20000, a caller sets 80000. The change stays in
         * this object only.
         */
        public void setTotal_price(int total_price) {
            this.total_price = total_price;
        }

        public List<Services> getServices() {
            return services;
        }

        public AddressBase getAddress() {
            return address;
        }

        public Worker getWorker() {
            return worker;
        }

        public Provider getProvider() {
            return provider;
        }
    }

    /**
     * One line of the order, giving the service's title and how many were ordered.
     */
    @Parcel
    public static class Services {
        String title;
        int count;

        public String getTitle() {
            return title;
        }

        public int getCount() {
            return count;
        }
    }

    /**
     * The worker assigned to the order; description is HTML.
     */
    @Parcel
    public static class Worker {
        String first_name;
        String last_name;
        String mobile;
        String avatar;
        String description;

        public String getFirst_name() {
            return first_name;
        }

        public String getLast_name() {
            return last_name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getDescription() {
            return description;
        }
    }

    /**
     * The provider taking the order: a title and an address string. This address is plain text,
     * not an AddressBase like the order's own address.
     */
    @Parcel
    public static class Provider {
        String title;
        String address;

        public String getTitle() {
            return title;
        }

        public String getAddress() {
            return address;
        }
    }
}
