package epic.gst.calculator.utils;

/**
 * One row of DBHelper's hsn table: an HSN code and its description.
 */
public class HSNCodeDTO {
    private String id;
    private String description;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
