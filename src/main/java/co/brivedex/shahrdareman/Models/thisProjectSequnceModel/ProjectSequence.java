/*
 * Only serviceId can be read back. The other fields are set one at a time as the user goes through
 * the steps, and they leave this class only when the whole object is serialized as the body. Any
 * field never set keeps Java's default of 0 or null.
 */
package co.brivedex.shahrdareman.Models.thisProjectSequnceModel;

import java.util.List;

/**
 * The service request being put together step by step (services, time, address, provider);
 * posted whole as the body of services/requests/new.
 */
public class ProjectSequence {
    private int serviceId;
    private String description;
    private String address;
    private String photo;
    private int servitorId;
    private int type;
    private int gender;
    /**
     * date and time are stored as strings, with no parsing or checking here.
     */
    private String date;
    private String time;
    private int timeType;
    private List<SequenceItem> services;

    public int getServiceId() {
        return serviceId;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setServitorId(int servitorId) {
        this.servitorId = servitorId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    /**
     * Keeps the caller's list rather than a copy, so any later change to that list also shows up
     * in the body.
     */
    public void setServices(List<SequenceItem> services) {
        this.services = services;
    }

    /**
     * One chosen service and how many of it.
     */
    public static class SequenceItem {
        private int id;
        private int cnt;

        /**
         * cnt has no getter, so once an item is built its quantity cannot be read or changed, only
         * replaced with a new SequenceItem.
         */
        public SequenceItem(int id, int cnt) {
            this.id = id;
            this.cnt = cnt;
        }

        public int getId() {
            return id;
        }
    }
}
