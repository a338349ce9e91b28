package co.brivedex.shahrdareman.Models.BaseModel;

import org.parceler.Parcel;

import java.util.Objects;

/**
 * A city; equal by value, because the city lists diff old and new items with contains/indexOf.
 */
@Parcel
public class CityBase {
    int id;
    String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CityBase)) return false;
        CityBase other = (CityBase) o;
        // Both id and title must match; a renamed city counts as a different item.
        return id == other.id && Objects.equals(title, other.title);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields as equals, so hash-based collections agree with it.
        return Objects.hash(id, title);
    }
}
