package co.brivedex.shahrdareman.Models.BaseModel;

import org.parceler.Parcel;

import java.util.Objects;

/**
 * One message of the user's inbox; brief and description are HTML. Equal by value, because the
 * messages adapter diffs lists with contains/indexOf; parcelled to the details sheet.
 */
@Parcel
public class Notifications {
    String title;
    String brief;
    String description;
    String created_at;

    public String getTitle() {
        return title;
    }

    public String getBrief() {
        return brief;
    }

    public String getDescription() {
        return description;
    }

    public String getCreated_at() {
        return created_at;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Notifications)) return false;
        Notifications other = (Notifications) o;
        // There is no id field: two messages with the same four fields count as one, and indexOf
        // finds the first.
        return Objects.equals(title, other.title) && Objects.equals(brief, other.brief)
                && Objects.equals(description, other.description) && Objects.equals(created_at, other.created_at);
    }

    @Override
    public int hashCode() {
        // Same fields as equals, so HashSet and HashMap lookups agree with it.
        return Objects.hash(title, brief, description, created_at);
    }
}
