/*
 * Response listing upcoming schedules under JSON key nextmatches, with value equality and hashing
 * based on that list alone.
 */
package ru.renvazo.model.responce;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

import ru.renvazo.model.Schedule;

public class BetsResponce extends BaseResponse {
    @SerializedName("nextmatches")
    private List<Schedule> nextmatches = null;

    /**
     * Get nextmatches
     *
     * @return nextmatches
     **/

    public List<Schedule> getNextmatches() {
        return nextmatches;
    }

    public void setNextmatches(List<Schedule> nextmatches) {
        this.nextmatches = nextmatches;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BetsResponce responce = (BetsResponce) o;
        // Equality compares only nextmatches, by List.equals, so two responses with different
        // errorMsg values but equal lists count as equal.
        return Objects.equals(this.nextmatches, responce.nextmatches);
    }

    @Override
    public int hashCode() {
        // Consistent with equals: a null list gives 527, otherwise 527 plus the list's hash, so
        // equal lists always give equal hashes.
        return 527 + (nextmatches == null ? 0 : nextmatches.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class InlineResponse2006 {\n");
        sb.append("  nextmatches: ").append(nextmatches).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
