package app.component;

public class ViewFinder extends ViewBindings {}
