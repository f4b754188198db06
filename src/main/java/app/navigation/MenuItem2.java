package app.navigation;

/**
 * Immutable pair of a display title and an integer id, with value equality over both fields.
 */
public final class MenuItem2 {
  public final String title;
  public final int actionId;

  public MenuItem2(String title, int actionId) {
    this.title = title;
    this.actionId = actionId;
  }

  @Override public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else {
      if (obj instanceof MenuItem2) {
        MenuItem2 other = (MenuItem2)obj;
        if (java.util.Objects.equals(this.title, other.title)) {
          if (this.actionId == other.actionId) {
            return true;
          }
        }
      }

      return false;
    }
  }

  @Override public final int hashCode() {
    // title must not be null here. Example: title "A" (hash 65) and id 3 give 3 + 65 * 31 = 2018.
    return Integer.hashCode(this.actionId) + this.title.hashCode() * 31;
  }

  @Override public final String toString() {
    StringBuilder builder = new StringBuilder("MenuItem(title=");
    builder.append(this.title);
    builder.append(", actionId=");
    builder.append(this.actionId);
    builder.append(")");
    return builder.toString();
  }
}
