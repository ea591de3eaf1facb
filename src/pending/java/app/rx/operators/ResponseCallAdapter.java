/*
 * Adapts a service call into the reactive type its flags select. adapt builds a CallObservable and
 * may wrap it in an ObservableWrapper. It then wraps that in at most one outer type, checking
 * resultOnly, singleOnly, completableOnly and unitOnly in that order. With none of these set, the
 * stream itself is returned.
 */
package app.rx.operators;

import java.lang.reflect.Type;

import http.CallConverter;
import http.ServiceCall;

import flows.BackpressureFlow;
import flows.BridgedFlow;

import reactive.EventStream;

public final class ResponseCallAdapter implements CallConverter {
    public final Type type;
    public final boolean bodyOnly;
    public final boolean flowOnly;
    public final boolean resultOnly;
    public final boolean singleOnly;
    public final boolean completableOnly;
    public final boolean unitOnly;

    public ResponseCallAdapter(Type type, boolean bodyOnly, boolean flowOnly, boolean resultOnly, boolean singleOnly, boolean completableOnly, boolean unitOnly) {
        this.type = type;
        this.bodyOnly = bodyOnly;
        this.flowOnly = flowOnly;
        this.resultOnly = resultOnly;
        this.singleOnly = singleOnly;
        this.completableOnly = completableOnly;
        this.unitOnly = unitOnly;
    }

    @Override
    public final Type getResponseType() {
        return type;
    }

    @Override
    public final Object adapt(ServiceCall call) {
        CallObservable result = new CallObservable(call);
        EventStream observable = result;

        // bodyOnly wins when both it and flowOnly are set. It selects kind 1, so ResultObserver
        // runs, while flowOnly selects kind 0 and SafeObserver.
        if (bodyOnly) {
            observable = new ObservableWrapper(result, 1);
        } else if (flowOnly) {
            observable = new ObservableWrapper(result, 0);
        }//else-end

        // Only the first true flag takes effect here; for example, resultOnly and singleOnly both
        // true yield the BackpressureFlow.
        if (resultOnly) {
            BridgedFlow observableResult = new BridgedFlow(observable, 2);
            return new BackpressureFlow(observableResult, null, 1);
        }

        if (singleOnly) {
            return new singles.SingleResult(observable, null, 0);
        }

        if (completableOnly) {
            return new singles.MaybeResult(observable);
        }

        if (unitOnly) {
            return new singles.CompletableResult(observable);
        }

        return observable;
    }
}
