/*
 * Status for a data load: STATUS_LOADING while it runs, then STATUS_IDLE with a null message or
 * STATUS_ERROR with its text.
 */
package info.solnelix.churchsinging.data;

public class DataLoadStatus {
    public int status;
    public String message;

    public static final int STATUS_IDLE = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_ERROR = -1;

    public DataLoadStatus(int newStatus, String newMessage){
        status = newStatus;
        message = newMessage;
    }

}
