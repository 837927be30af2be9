-- The calculator's formulas (ui.Formula): formulaid = (category position + 2) * 1000 + position in the category + 1,
-- the same numbering the lists built from res/raw/calculatorui.xml give (Algebra 2001.., Geometry 3001..)
CREATE TABLE formulae (formulaid INTEGER, formula TEXT, name TEXT);
INSERT INTO formulae VALUES (2001, 'x = (-b + √(b² - 4ac)) / 2a', 'Quadratic Equation');
INSERT INTO formulae VALUES (2002, 'm = (y₂ - y₁) / (x₂ - x₁)', 'Slope of a Line');
INSERT INTO formulae VALUES (3001, 'A = πr²', 'Area of a Circle');
INSERT INTO formulae VALUES (3002, 'A = l × w', 'Area of a Rectangle');
INSERT INTO formulae VALUES (3003, 'c² = a² + b²', 'Pythagorean Theorem');
