// Stands in for the kotlinx.coroutines.flow map { } operators on WorkManager's work-info flow (kind 3: the
// query rows as WorkInfo list, as emitted; kind 0: that list as a Map of session id to the latest WorkInfo of
// its "osm-upload-<id>" work).
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ActiveWorkMapClient implements FlowSource {
    public final byte kind;
    public FlowSource source;

    public ActiveWorkMapClient(byte kind) {
        this.kind = kind;
    }

    private Object map(Object value) {
        if (kind != 0) {
            return value;
        }
        Map<Long, WorkInfo> states = new HashMap<>();
        for (Object item : (List<?>) value) {
            WorkInfo info = (WorkInfo) item;
            if (info.name != null && info.name.startsWith("osm-upload-")) {
                Long id = NumberParsing.toLongOrNull(info.name.substring("osm-upload-".length()));
                if (id != null) {
                    states.put(id, info);
                }
            }
        }
        return states;
    }

    @Override
    public Object collectInto(UnaryFunction collector, Resumable cont) {
        Object[] last = {null};
        boolean[] any = {false};
        return source.collectInto(value -> {
            Object mapped = map(value);
            // distinctUntilChanged: equal lists or maps are not passed on again.
            if (!any[0] || !mapped.equals(last[0])) {
                any[0] = true;
                last[0] = mapped;
                collector.invoke(mapped);
            }
            return UnitValue.INSTANCE;
        }, cont);
    }
}
