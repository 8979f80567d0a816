/* Stand-in for LaunchWrapper's Launch. */
package net.minecraft.launchwrapper;

import java.util.HashMap;
import java.util.Map;

public class Launch {

    public static final Map<String, Object> blackboard = new HashMap<>();
    /**
     * Both are made at class load here, while LaunchWrapper sets them when it starts.
     */
    public static final LaunchClassLoader classLoader = new LaunchClassLoader();
}
